package airconditioner.acremote.control;

/**
 * Empty resource holder for the drawable type; it has no fields.
 */
public final class R$drawable {
}
