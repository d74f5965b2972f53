package airconditioner.acremote.control;

/**
 * Empty resource holder for the font type; it has no fields.
 */
public final class R$font {
}
