package airconditioner.acremote.control;

/**
 * Empty resource holder for the menu type; it has no fields.
 */
public final class R$menu {
}
