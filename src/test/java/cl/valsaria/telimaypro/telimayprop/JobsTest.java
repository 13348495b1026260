/*
 * Drives the app's screens under Robolectric against a local SsgtpStandIn HTTP server loaded from
 * stubs/ssgtp/sample.json, checking what each screen shows and which intent it starts. The server
 * is started once for the whole class on a free port, and the ssgtp.servidor property makes
 * HttpClient send every request to it. Both are undone after the last test. Each test signs in
 * through a fresh MainActivity, then follows the chain of started intents, opening each next
 * activity with the intent the previous screen started. Private helpers do the clicking, intent
 * reading and text lookup.
 */
package cl.valsaria.telimaypro.telimayprop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import cl.valsaria.JsonRequest;
import ssgtp.SsgtpStandIn;

/** Each job of the app, walked from its screens against the ssgtp stand-in serving stubs/ssgtp/sample.json. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    // The sample's first dispatch of vehicle 7/101 and that vehicle's last place.
    private static final long SALIDA = 1797503400000L;
    private static final long FECHA_LUGAR = 1797509700000L;

    private static HttpServer servidor;

    @BeforeClass
    public static void iniciarServidor() throws Exception {
        // Port 0 lets the OS pick a free port, so the real port has to be read back from the
        // server's address on the next line.
        servidor = SsgtpStandIn.start("stubs/ssgtp/sample.json", 0);
        // HttpClient.pedir reads this property on every request and swaps in this host:port while
        // keeping the protocol, path and query. The property must be set before any test builds an
        // activity.
        System.setProperty("ssgtp.servidor", "127.0.0.1:" + servidor.getAddress().getPort());
    }

    @AfterClass
    public static void detenerServidor() {
        // Cleared so that later test classes in the same JVM don't send requests to a server that
        // is about to stop.
        System.clearProperty("ssgtp.servidor");
        servidor.stop(0);
    }

    @Test
    public void signIn_fillsSessionSavesPreferencesAndOpensVehicles() {
        // The started intent is read straight after the click, so the sign-in request must have
        // finished by the time performClick returns.
        Intent intent = siguiente(ingresar("1001", "clave1"));

        assertEquals(MovilesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", Session_Data.getInstance().getCodigo_usuario());
        assertEquals("Juana Pérez Soto", Session_Data.getInstance().getNombre_usuario());
        assertEquals("1001", preferencias().getString("codigo_usuario", null));
        assertEquals("clave1", preferencias().getString("passw_usuario", null));
        // "62" is the server picked by the rbServidor62 click in ingresar.
        assertEquals("62", preferencias().getString("servidor_usuario", null));

        // A code and a password with characters that a query would change reach the server as typed.
        MovilesActivity moviles = abrir(MovilesActivity.class, siguiente(ingresar("pedro+flota@correo.cl", "clave+2")));
        // SsgtpStandIn decodes parameters with URLDecoder, which turns a bare '+' into a space.
        // This name and the single card come back only if the app percent-encodes the code and the
        // password.
        assertEquals("Pedro Rojas Díaz", texto(moviles, R.id.txt_titulo));
        assertEquals(1, ((RecyclerView) moviles.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void signIn_refusesWrongPasswordAndEmptyField() {
        MainActivity main = ingresar("1001", "otra");
        // SsgtpStandIn answers a code and password that don't match with an empty nombre_usuario,
        // and the app must show this toast for it.
        assertEquals("Usuario con datos inválidos o no esta registrado.", ShadowToast.getTextOfLatestToast());
        assertNull(siguiente(main));
        // Holds only because Robolectric gives each test fresh preferences; a saved value here
        // would mean a refused sign-in still got stored.
        assertFalse(preferencias().contains("codigo_usuario"));

        main = ingresar("1001", "");
        assertNull(siguiente(main));
        // The count is still 1 from the wrong password above, so an empty field is refused with no
        // second toast and no started activity.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void start_recallsLastSignIn() {
        // commit() writes synchronously, so the values are in place before the activity reads them
        // during setup().
        preferencias().edit().putString("codigo_usuario", "2002").putString("passw_usuario", "clave2")
                .putString("servidor_usuario", "71").commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("2002", texto(main, R.id.txtCodigo_Usuario));
        assertEquals("clave2", texto(main, R.id.txtPassw_Usuario));
        // "71" is the stored server, so its radio button must come up checked.
        assertTrue(((RadioButton) main.findViewById(R.id.rbServidor71)).isChecked());
    }

    @Test
    public void vehicles_showUserAndCards_cardOpensItsDispatches() {
        MovilesActivity moviles = abrir(MovilesActivity.class, siguiente(ingresar("1001", "clave1")));
        RecyclerView lista = moviles.findViewById(R.id.recycler_view);
        View card = lista.getChildAt(0);

        assertEquals("Juana Pérez Soto", texto(moviles, R.id.txt_titulo));
        assertEquals(2, lista.getAdapter().getItemCount());
        assertEquals("Buses Norte", texto(card, R.id.txt_nombre_empresa));
        assertEquals("BB-CL-12", texto(card, R.id.txt_Patente));
        assertEquals("En ruta", texto(card, R.id.txt_Estado));

        Intent intent = clic(moviles, card);
        assertEquals(DespachosActivity.class.getName(), intent.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing or misspelled key fails the assertion instead
        // of throwing. The keys here are capitalized, unlike the lowercase ones the map intent
        // uses.
        assertEquals(7, intent.getIntExtra("Empresa", 0));
        assertEquals(101, intent.getIntExtra("Movil", 0));
    }

    @Test
    public void dispatches_showCards_reportOpensDetails_localizarOpensMap() {
        DespachosActivity despachos = despachos(0);
        RecyclerView lista = despachos.findViewById(R.id.recycler_despachos);
        View card = lista.getChildAt(0);

        assertEquals(2, lista.getAdapter().getItemCount());
        // The expected time is formatted in the JVM's default time zone, so this passes in every
        // zone only if the app formats with the default zone too.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(SALIDA)), texto(card, R.id.despacho_salida));
        assertEquals("96%", texto(card, R.id.despacho_cumplimiento));
        assertEquals("12 min", texto(card, R.id.despacho_frecuencia));
        assertEquals("$ 1500", texto(card, R.id.despacho_minutos));
        assertEquals("Luis Araya", texto(card, R.id.despacho_conductor));

        Intent reporte = clic(despachos, card.findViewById(R.id.btt_despacho_reporte));
        assertEquals(DDetallesActivity.class.getName(), reporte.getComponent().getClassName());
        // The four extras zona, unidad, circuito and fecha are the z, u, c and f values that
        // SsgtpStandIn's getddespachos_xmovil matches to find a dispatch's detalles. fecha must
        // equal the dispatch's salida.
        assertEquals(3, reporte.getIntExtra("zona", 0));
        assertEquals(12, reporte.getIntExtra("unidad", 0));
        assertEquals(401, reporte.getIntExtra("circuito", 0));
        assertEquals(SALIDA, reporte.getLongExtra("fecha", 0));

        // The Localizar button belongs to the activity, not to a card, so it is looked up from the
        // activity itself.
        Intent mapa = clic(despachos, despachos.findViewById(R.id.btt_Localizacion));
        assertEquals(FragMapsLocationActivity.class.getName(), mapa.getComponent().getClassName());
        assertEquals(7, mapa.getIntExtra("empresa", 0));
        assertEquals(101, mapa.getIntExtra("movil", 0));
    }

    @Test
    public void details_showDispatchTimeAndARowPerStop() {
        DespachosActivity despachos = despachos(0);
        View card = ((RecyclerView) despachos.findViewById(R.id.recycler_despachos)).getChildAt(0);
        DDetallesActivity detalles = abrir(DDetallesActivity.class,
                clic(despachos, card.findViewById(R.id.btt_despacho_reporte)));
        RecyclerView lista = detalles.findViewById(R.id.recycler_ddetalles);
        View fila = lista.getChildAt(0);

        SimpleDateFormat hora = new SimpleDateFormat("HH:mm");
        assertEquals(hora.format(new Date(SALIDA)), texto(detalles, R.id.txt_despacho_info));
        assertEquals(3, lista.getAdapter().getItemCount());
        assertEquals("Terminal Nor", texto(fila, R.id.ddetalle_zona));
        assertEquals(hora.format(new Date(SALIDA)), texto(fila, R.id.ddetalle_hr_programa));
        // The effective time is one minute after the scheduled one: 60000 ms = 1 min, which the
        // minutes column on the next line shows as "1".
        assertEquals(hora.format(new Date(SALIDA + 60000)), texto(fila, R.id.ddetalle_hr_efectivo));
        assertEquals("1", texto(fila, R.id.ddetalle_minutos));
    }

    @Test
    public void map_marksTheVehicleAndMovesTheCameraThere() {
        // Card 0 is vehicle 7/101, whose last place is at FECHA_LUGAR.
        String mapa = mapa(0);

        String fecha = new SimpleDateFormat("dd/MM HH:mm").format(new Date(FECHA_LUGAR));
        // The GoogleMap under stubs appends one line per marker, as "Marker: " + title + " @ " +
        // LatLng.toString(). The first argument puts the whole map text into any failure message.
        assertTrue(mapa, mapa.contains("Marker: M : 101, V : 42 km/hr, F : " + fecha + " @ lat/lng: (-33.4372,-70.6506)"));
        // The zoom is a float, so 15 prints as "15.0".
        assertTrue(mapa, mapa.contains("Camera: lat/lng: (-33.4372,-70.6506) zoom 15.0"));
    }

    @Test
    public void map_withNoPlaceShowsToastAndNoMarker() {
        // Card 1 is the sample's second vehicle. SsgtpStandIn answers a vehicle without a
        // localizacion with only empresa 0.
        String mapa = mapa(1);

        assertEquals("No hay información disponible", ShadowToast.getTextOfLatestToast());
        // An empty text means neither addMarker nor moveCamera was called.
        assertEquals("", mapa);
    }

    @Test
    public void jsonRequest_returnsTheModulesElementsAsTheirClass() {
        // This calls JsonRequest directly, with no screen involved. The parameter string starts
        // with '&' and is passed as the screens' requests would pass it.
        ArrayList<CardMovil> moviles = new JsonRequest<>(CardMovil.class)
                .obtener_Datos(JsonRequest.MOVILES_XEMAIL, "&e=1001");

        assertEquals(2, moviles.size());
        // Checking the second element shows that the list keeps the server's order and not just
        // its size.
        assertEquals("CC-DF-34", moviles.get(1).getPatente());
    }

    private static MainActivity ingresar(String codigo, String passw) {
        // Each call builds a new MainActivity, and setup() takes it through create, start and
        // resume so that its views can be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) main.findViewById(R.id.txtCodigo_Usuario)).setText(codigo);
        ((TextView) main.findViewById(R.id.txtPassw_Usuario)).setText(passw);
        // The server must be picked before the click, because the sign-in stores the choice; the
        // first test expects "62".
        main.findViewById(R.id.rbServidor62).performClick();
        main.findViewById(R.id.signInButton).performClick();
        return main;
    }

    /** Signs in as 1001 and opens the dispatches of the vehicle on the given card. */
    private static DespachosActivity despachos(int card) {
        MovilesActivity moviles = abrir(MovilesActivity.class, siguiente(ingresar("1001", "clave1")));
        // getChildAt counts only the rows laid out on screen, so the card index must be one that
        // is showing.
        View vista = ((RecyclerView) moviles.findViewById(R.id.recycler_view)).getChildAt(card);
        return abrir(DespachosActivity.class, clic(moviles, vista));
    }

    /** What the map stand-in shows for the vehicle on the given card. */
    private static String mapa(int card) {
        DespachosActivity despachos = despachos(card);
        FragMapsLocationActivity mapa = abrir(FragMapsLocationActivity.class,
                clic(despachos, despachos.findViewById(R.id.btt_Localizacion)));
        // The cast on the next line works only because the SupportMapFragment under stubs returns
        // a TextView as its view. Its getMapAsync delivers the map at once if that view exists, or
        // else from onViewCreated.
        View vista = mapa.getSupportFragmentManager().findFragmentById(R.id.map_location).getView();
        return ((TextView) vista).getText().toString();
    }

    private static <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        // The intent is passed to buildActivity so the activity reads its extras in onCreate, just
        // as it would after a real start.
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    private static Intent clic(Activity activity, View vista) {
        vista.performClick();
        // Gives null if the click started nothing.
        return siguiente(activity);
    }

    private static Intent siguiente(Activity activity) {
        // Robolectric removes the intent it returns, so each call gives the next started activity
        // in order, or null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    private static String texto(Activity activity, int id) {
        // The decor view covers the whole window, so the id is found wherever it sits in the
        // layout.
        return texto(activity.getWindow().getDecorView(), id);
    }

    private static SharedPreferences preferencias() {
        // The file name and mode must match what the app writes, or the sign-in tests see none of
        // its saved values.
        return RuntimeEnvironment.getApplication().getSharedPreferences("telimaypro.xml", Context.MODE_PRIVATE);
    }
}
