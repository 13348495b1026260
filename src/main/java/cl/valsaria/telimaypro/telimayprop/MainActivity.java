/*
 * Handles login. It restores the last user code, password and server choice from private shared
 * preferences, and lets the user pick one of three servers with radio buttons. servidor_usuario
 * holds the chosen server address; obtener_Usuario and onCheckedChanged set it, and
 * actualizar_Parametros_Acceso turns it back into a two-character code for storage. A successful
 * check copies the user data into Session_Data, saves the inputs and opens MovilesActivity in a
 * fresh task.
 */
package cl.valsaria.telimaypro.telimayprop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cl.valsaria.HttpClient;
import cl.valsaria.OnHttpRequestComplete;
import cl.valsaria.Response;

import com.google.gson.Gson;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    Button bttSignIn;


    EditText txt_codigousuario;
    EditText txt_passwusuario;

    RadioGroup rg_Servidores;
    RadioButton rb_Servidor_07;
    RadioButton rb_Servidor_62;
    RadioButton rb_Servidor_71;

    SharedPreferences usuario_xml;

    CardUsuario cardUsuario;

    String servidor_usuario;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bttSignIn = findViewById(R.id.signInButton);
        bttSignIn.setOnClickListener(this);

        txt_codigousuario = findViewById(R.id.txtCodigo_Usuario);
        txt_passwusuario = findViewById(R.id.txtPassw_Usuario);

        rg_Servidores = findViewById(R.id.rgServidores);
        rb_Servidor_07 = findViewById(R.id.rbServidor07);
        rb_Servidor_62 = findViewById(R.id.rbServidor62);
        rb_Servidor_71 = findViewById(R.id.rbServidor71);

        // The listener is registered before obtener_Usuario runs, so the setChecked call there
        // also fires onCheckedChanged, which sets the same address.
        rg_Servidores.setOnCheckedChangeListener(this);


        //inicializar el manejo del archivo xml con los datos de la sesión.

        usuario_xml = this.getSharedPreferences("telimaypro.xml", Context.MODE_PRIVATE);

        obtener_Usuario();

    }

    /**
     * Maps the stored code to its radio button and address, using "07" when nothing is stored. A
     * code matching no case leaves every button unchecked and servidor_usuario unchanged.
     */
    private void obtener_Usuario() {

        txt_codigousuario.setText(usuario_xml.getString("codigo_usuario",""));
        txt_passwusuario.setText(usuario_xml.getString("passw_usuario",""));

        String opcion_servidor = usuario_xml.getString("servidor_usuario","07");

        switch (opcion_servidor) {
            case "07":

                rb_Servidor_07.setChecked(true);
                servidor_usuario = "203.0.113.7";
                break;

            case "62":

                rb_Servidor_62.setChecked(true);
                servidor_usuario = "203.0.113.62";
                break;

            case "71":

                rb_Servidor_71.setChecked(true);
                servidor_usuario = "203.0.113.71";
                break;
        }

    }

    /**
     * Does nothing unless both fields are non-empty. The session, the saved preferences and the
     * next screen are updated only after verificar_usuario returns true, in that order.
     */
    private void procesar_acceso() {

        if (!txt_codigousuario.getText().toString().isEmpty() && !txt_passwusuario.getText().toString().isEmpty()){
            if (verificar_usuario(txt_codigousuario.getText().toString(),txt_passwusuario.getText().toString())){

                Session_Data sesion = Session_Data.getInstance();

                sesion.setCodigo_usuario(cardUsuario.getCodigo_usuario());
                sesion.setNombre_usuario(cardUsuario.getNombre_usuario());
                sesion.setServidor_usuario(servidor_usuario);

                actualizar_Parametros_Acceso();

                updateUI();

            }
        }

    }

    /**
     * Sends the URI-encoded code and password plus the fixed t=11 parameter to the selected
     * server, then checks the cardUsuario field. The returned name must be longer than three
     * characters, so "Ana" fails, and the returned code must equal the typed one. On failure it
     * shows a Toast and returns false.
     */
    private boolean verificar_usuario(String codigo_, String passw_) {

        String parametro_request = "";

        parametro_request = parametro_request + "&e=" + Uri.encode(codigo_);
        parametro_request = parametro_request + "&p=" + Uri.encode(passw_);

        parametro_request = parametro_request + "&t=11";

        // Reset before each request so that a previous user's data cannot pass the check below.
        cardUsuario = new CardUsuario();

        HttpClient client = new HttpClient(new OnHttpRequestComplete() {
            @Override
            public void onComplete(Response status) {
                if (status.isSuccess()) {
                    Gson gson = new Gson();
                    cardUsuario = gson.fromJson(status.getResult(), CardUsuario.class);
                }
            }
        });

        //Http Go
        client.excecute("http://" + servidor_usuario + ":8080/ssgtp_request/getuserprop2?" + parametro_request);

        if (cardUsuario.getNombre_usuario().length() > 3 && cardUsuario.getCodigo_usuario().equals(txt_codigousuario.getText().toString())) {
            return true;
        }else{

            Toast.makeText(this,"Usuario con datos inválidos o no esta registrado.",Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void updateUI() {

        // CLEAR_TASK together with NEW_TASK empties the current task before starting the list
        // screen, so Back does not return to login.
        Intent intent = new Intent(this, MovilesActivity.class);

        // To clean up all activities
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);

    }

    /**
     * Reverses the mapping in obtener_Usuario. An address matching no case stores the initial
     * value of opcion_servidor, which obtener_Usuario later matches to no button.
     */
    private  void actualizar_Parametros_Acceso() {

        String opcion_servidor = "";

        SharedPreferences.Editor edit_usuarios = usuario_xml.edit();

        switch (servidor_usuario) {
            case "203.0.113.7":

                opcion_servidor = "07";

                break;

            case "203.0.113.62":

                opcion_servidor = "62";

                break;

            case "203.0.113.71":

                opcion_servidor = "71";

                break;
        }

        edit_usuarios.putString("codigo_usuario",txt_codigousuario.getText().toString());
        edit_usuarios.putString("passw_usuario",txt_passwusuario.getText().toString());

        edit_usuarios.putString("servidor_usuario",opcion_servidor);

        edit_usuarios.commit();

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signInButton:
                signIn();
                break;
        }
    }

    private void signIn() {

        procesar_acceso();
    }


    private String obtener_IMEI() {

        return "";

    }



    /**
     * Checks 71 first, then 62, and falls back to the 07 address in any other state, including
     * when no button is checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (rb_Servidor_71.isChecked()) {
            servidor_usuario = "203.0.113.71";
        } else {
            if (rb_Servidor_62.isChecked()) {
                servidor_usuario = "203.0.113.62";
            } else {
                servidor_usuario = "203.0.113.7";
            }
        }

    }
}
