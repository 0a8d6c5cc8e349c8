// Stand-in for Firebase Installations' token result under a made-up name.
package installations

class InstallationToken(val token: String)
