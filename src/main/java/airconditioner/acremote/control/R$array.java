package airconditioner.acremote.control;

/**
 * Empty resource holder for the array type; it has no fields.
 */
public final class R$array {
}
