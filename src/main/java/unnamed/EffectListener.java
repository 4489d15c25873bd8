package unnamed;

/** Told when an effect handle ends; the effects here pass none. */
public interface EffectListener {
}
