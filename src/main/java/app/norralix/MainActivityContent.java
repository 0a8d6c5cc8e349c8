/*
 * Composable content for the main activity, chosen by screenId and nested through new instances of
 * this same class. Case 2 applies the app theme around case 1. Case 1 draws a full-size surface in
 * the theme's background color around case 0. Case 0 gathers the activity's state and hands it to
 * the main screen. The default case renders activity as bold text, so activity must be a
 * MainActivity for cases 0 to 2 and a String otherwise.
 */
package app.norralix;

import app.ads.loader.ScanPdfComposables;
import app.ads2.AdRequestRecord;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.notice.ComposerKt;
import app.ui.permission.AppTheme;
import androidx.compose.ui.text.font.FontWeight;
import graphics.Colors;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import material.ColorScheme;
import material.ColorSchemes;
import material.Surfaces;
import material.TextComposable;
import material.Typographies;
import material.Typography;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ppsa.vee.reamadgea.ui.home.MainActivity;

public final class MainActivityContent implements Function2 {
    /**
     * Selects which level of the nesting this instance draws; values 0 to 2 are composed from case
     * 2 downward.
     */
    public final int screenId;
    public final Object activity;

    public MainActivityContent(int i, Object obj) {
        this.screenId = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.screenId) {
            case 0:
                Composer composer2 = (Composer) obj;
                // The changed flags masked with 11 equal 2 only when no relevant input changed. If
                // the composer also allows skipping, skipToGroupEnd reuses the earlier output
                // instead of redrawing. Every case uses this same check.
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MainActivity mainActivity = (MainActivity) this.activity;
                    // collectAsState subscribes to selectedTabFlow, so a newly emitted tab index
                    // recomposes this level with the latest value.
                    Integer selectedIndex = (Integer) ComposerKt.collectAsState(mainActivity.selectedTabFlow, null, null, composer2, 56, 2).getValue();
                    AdRequestRecord adRecord = (AdRequestRecord) mainActivity.adRecordState.getValue();
                    // Both callbacks are rebuilt on each composition with kind 1 and passed to the
                    // main screen together with the activity's three states and the current ad
                    // record.
                    MainActivityFunction0 mainActivityFunction0 = new MainActivityFunction0(mainActivity, 1);
                    MainActivityAction mainActivityAction = new MainActivityAction(mainActivity, 1);
                    ScanPdfComposables.mainScreen(adRecord, mainActivity.primaryState, mainActivity.secondaryState, mainActivity.tertiaryState, null, mainActivityFunction0, mainActivityAction, selectedIndex, composer2, 4680);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    // The background color is read from the composition-local color scheme, so the
                    // surface follows whatever theme case 2 supplied above it.
                    Surfaces.surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, ((ColorScheme) composer22.consume(ColorSchemes.localColorScheme)).backgroundColor, 0L, 0.0f, ComposableLambdaKt.composableLambda(composer22, -1276877472, true, new MainActivityContent(0, (MainActivity) this.activity)), composer22, 12582918, 122);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    // The next level is wrapped with composableLambda, so Compose can track and
                    // recompose it apart from this theme wrapper.
                    AppTheme.themed(ComposableLambdaKt.composableLambda(composer23, -518786875, true, new MainActivityContent(1, (MainActivity) this.activity)), composer23, 6);
                }
                return Unit.INSTANCE;
            default:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    // The body style comes from the composition-local typography, so the text
                    // follows the surrounding theme.
                    TextStyle textStyle = ((Typography) composer24.consume(Typographies.localTypography)).body;
                    long color = Colors.defaultColor;
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    // Shows activity as text in the body style, in bold and the default
                    // color.
                    TextComposable.text((String) this.activity, null, color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer24, 196992, 0, 65498);
                }
                return Unit.INSTANCE;
        }
    }
}
