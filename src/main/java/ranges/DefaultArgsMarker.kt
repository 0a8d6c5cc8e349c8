/*
 * Declares a class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package ranges

import kotlin.jvm.internal.DefaultConstructorMarker

public class DefaultArgsMarker public constructor(marker: DefaultConstructorMarker?)
