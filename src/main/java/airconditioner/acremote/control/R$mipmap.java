package airconditioner.acremote.control;

/**
 * Empty resource holder for the mipmap type; it has no fields.
 */
public final class R$mipmap {
}
