/*
 * Holds the logged-in user's code, name and server address in one eagerly created instance,
 * reached through getInstance, so every activity reads the same values. MainActivity sets all
 * three after a successful login. Until then the getters return null, and the values live only in
 * process memory.
 */
package cl.valsaria.telimaypro.telimayprop;

public class Session_Data {

    private static final Session_Data INSTANCE = new Session_Data();

    // Datos de la sesión que se deben guardar
    String codigo_usuario ;
    String nombre_usuario ;
    String servidor_usuario ;

    private Session_Data() {}

    public static  Session_Data  getInstance(){
        return INSTANCE;
    }

    // Setters

    public void setCodigo_usuario (String codigo_usuario){

        this.codigo_usuario = codigo_usuario;

    }

    public void setNombre_usuario (String nombre_usuario){

        this.nombre_usuario = nombre_usuario;

    }

    public void setServidor_usuario (String servidor_usuario){

        this.servidor_usuario = servidor_usuario;

    }

    // Getters

    public String getCodigo_usuario (){

        return codigo_usuario;

    }

    public String getNombre_usuario (){

        return nombre_usuario;

    }

    public String getServidor_usuario (){

        return servidor_usuario;

    }


}
