// Stand-in for Play services' ApiException (Play services can't be had here): a failed call with
// its status code.
package app.api

class ApiException(val status: Status) : Exception("${status.statusCode}") {
    class Status(val statusCode: Int)
}
