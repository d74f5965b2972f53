package airconditioner.acremote.control;

/**
 * Empty resource holder for the anim type; it has no fields.
 */
public final class R$anim {
}
