// Stand-in for Firebase's @Ui executor qualifier (Firebase can't be had here).
package qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class UiQualifier
