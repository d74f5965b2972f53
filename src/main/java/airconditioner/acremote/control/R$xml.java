package airconditioner.acremote.control;

/**
 * Empty resource holder for the xml type; it has no fields.
 */
public final class R$xml {
}
