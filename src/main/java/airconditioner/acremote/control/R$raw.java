package airconditioner.acremote.control;

/**
 * Empty resource holder for the raw type; it has no fields.
 */
public final class R$raw {
}
