package airconditioner.acremote.control;

/**
 * Empty resource holder for the string type; it has no fields.
 */
public final class R$string {
}
