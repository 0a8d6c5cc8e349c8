package app.scope

/** The scope a key belongs to; keys of different scopes never match. */
interface ScopeHolder
