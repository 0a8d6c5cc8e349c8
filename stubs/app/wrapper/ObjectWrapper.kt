// Stand-in for Play services' ObjectWrapper (an object handed across its binder; Play services
// can't be had here): it only holds the object.
package app.wrapper

class ObjectWrapper(val value: Any?)
