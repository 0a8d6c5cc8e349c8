/*
 * A connector whose transform returns the packed colour as given, with no conversion.
 */
package app.colorspace

/** The connector of a colour space to itself: colours pass through unchanged. */
class IdentityConnector(source: ColorSpace, destination: ColorSpace, intent: Int) :
    ColorSpaceConnector(source, destination, intent) {
    override fun transform(colorLong: Long): Long = colorLong
}
