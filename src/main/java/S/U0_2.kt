package S

/**
 * Bridge: the body of snapshotFlow { block() } (SnapshotStateKt's flow lambda); B2.l_2 turns it
 * into the flow.
 */
class U0_2(val block: Function0<*>, completion: Any?)
