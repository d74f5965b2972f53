package airconditioner.acremote.control;

/**
 * Empty resource holder for the color type; it has no fields.
 */
public final class R$color {
}
