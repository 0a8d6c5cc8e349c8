package adflow

/** A request to show a full-screen ad: activity, scene and the close callback. */
typealias AdShowRequest = app.adhandler.AdHandlerModelOpenOrInter
