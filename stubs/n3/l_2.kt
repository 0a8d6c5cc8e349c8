// Stand-in name: the Facebook SDK's FacebookException under its obfuscated name (see
// com.facebook.FacebookException).
package n3

typealias l_2 = com.facebook.FacebookException
