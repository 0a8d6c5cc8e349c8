// Stand-in for Firebase's @Lightweight executor qualifier (Firebase can't be had here).
package qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class LightweightQualifier
