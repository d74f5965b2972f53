package airconditioner.acremote.control;

/**
 * Empty resource holder for the style type; it has no fields.
 */
public final class R$style {
}
