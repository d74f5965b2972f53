package airconditioner.acremote.control;

/**
 * Empty resource holder for the id type; it has no fields.
 */
public final class R$id {
}
