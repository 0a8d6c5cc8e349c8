package norralix

/** The analytics action by code that the splash posts on its jump (code 21): see app.norralix.Event. */
typealias NorraLixTask = app.norralix.Event
