package airconditioner.acremote.control;

/**
 * Empty resource holder for the layout type; it has no fields.
 */
public final class R$layout {
}
