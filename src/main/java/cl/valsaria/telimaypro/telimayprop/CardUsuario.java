/*
 * Holds a user's code, name and password as strings. The no-arg constructor sets all three to
 * empty strings rather than null, so the getters of a default instance return non-null values.
 */
package cl.valsaria.telimaypro.telimayprop;

public class CardUsuario {

    private String codigo_usuario;
    private String nombre_usuario;
    private String passw_usuario;

    public CardUsuario() {
        this.codigo_usuario = "";
        this.nombre_usuario = "";
        this.passw_usuario = "";
    }

    public CardUsuario(String codigo, String name, String passw) {
        this.codigo_usuario = codigo;
        this.nombre_usuario = name;
        this.passw_usuario = passw;
    }

    public String getPassw_usuario() {
        return passw_usuario;
    }

    public void setPassw_usuario(String passw_usuario) {
        this.passw_usuario = passw_usuario;
    }

    public String getCodigo_usuario() {
        return codigo_usuario;
    }

    public void setCodigo_usuario(String codigo_usuario) {
        this.codigo_usuario = codigo_usuario;
    }

    public String getNombre_usuario() {
        return nombre_usuario;
    }

    public void setNombre_usuario(String nombre_usuario) {
        this.nombre_usuario = nombre_usuario;
    }
}
