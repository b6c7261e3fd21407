/*
 * Opens MainActivity without the ERP stub and runs two checks. Each menu card must start its own
 * screen. The app's custom toast must show the given text and icon and stay up for the time asked.
 */
package com.valtatro.dsbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatro.dsbarcode.ui.func.AsignarActivity;
import com.valtatro.dsbarcode.ui.func.ConteoActivity;
import com.valtatro.dsbarcode.ui.func.OperacionesActivity;
import com.valtatro.dsbarcode.ui.func.OperacionesInvActivity;
import com.valtatro.dsbarcode.ui.func.PrintActivity;
import com.valtatro.dsbarcode.ui.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main menu's cards and the app's own toast. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void cadaTarjetaAbreSuPantalla() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Paired with pantallas by index, not by name: cvConsult opens OperacionesInvActivity and
        // cvOperacionesInv opens OperacionesActivity.
        int[] tarjetas = {R.id.cvConsult, R.id.cvCount, R.id.cvBarcode, R.id.cvOperacionesInv, R.id.cvReport};
        Class<?>[] pantallas = {OperacionesInvActivity.class, ConteoActivity.class, AsignarActivity.class,
                OperacionesActivity.class, PrintActivity.class};
        for (int i = 0; i < tarjetas.length; i++) {
            menu.findViewById(tarjetas[i]).performClick();
            assertEquals(pantallas[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void elToastMuestraTextoEIconoElTiempoPedido() {
        MainActivity pantalla = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toast is shown through a LoginActivity instance that was never launched, with the
        // menu as context, and asks for 5000 ms.
        new LoginActivity().Toast("Conteo Generado", R.drawable.icons8_info_24, 5000, pantalla);
        // Idling the main looper lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        View vista = toast.getView();
        assertEquals("Conteo Generado", ((TextView) vista.findViewById(R.id.texto_toast)).getText().toString());
        assertEquals(R.drawable.icons8_info_24,
                shadowOf(((ImageView) vista.findViewById(R.id.icono_toast)).getDrawable()).getCreatedFromResId());
        // After 4000 ms the toast is still up. 1500 ms more brings the time to 5500 ms, past the
        // 5000 ms asked for, so it must be cancelled by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(false, shadowOf(toast).isCancelled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(shadowOf(toast).isCancelled());
    }
}
