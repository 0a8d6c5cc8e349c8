package immutable

/** Marks a set that is never changed in place (kotlinx.collections.immutable's ImmutableSet). */
interface PersistentSetProxy : Set<Any?>
