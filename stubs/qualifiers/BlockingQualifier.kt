// Stand-in for Firebase's @Blocking executor qualifier (Firebase can't be had here).
package qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class BlockingQualifier
