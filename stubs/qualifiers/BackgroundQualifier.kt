// Stand-in for Firebase's @Background executor qualifier (Firebase can't be had here).
package qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class BackgroundQualifier
