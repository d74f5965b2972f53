package airconditioner.acremote.control;

/**
 * Empty resource holder for the navigation type; it has no fields.
 */
public final class R$navigation {
}
