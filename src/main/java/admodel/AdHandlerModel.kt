/*
 * Both fields are lateinit, so reading one before it is set throws
 * UninitializedPropertyAccessException.
 */
package admodel

import app.ads.FunctionEntry
import app.ads2.AdRequestRecord

/** What a show request carries once AdRequestHelper has handled it: the placement and its ad. */
abstract class AdHandlerModel {
    lateinit var adFunc: FunctionEntry
    lateinit var result: AdRequestRecord
}
