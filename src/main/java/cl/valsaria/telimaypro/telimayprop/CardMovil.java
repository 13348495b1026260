/*
 * Holds one vehicle row that CardMovil_Adapter renders. It stores company number, company name,
 * dotacion, plate, days worked, daily services and a status string. dotacion doubles as the
 * vehicle number: the adapter shows it and later parses it back as the "Movil" extra.
 */
package cl.valsaria.telimaypro.telimayprop;

public class CardMovil {
    private int empresa;
    /**
     * Stored under this field name but exposed only through getNombre_empresa and
     * setNombre_empresa.
     */
    private String nombre;
    /**
     * Written into the card's txtMovil view and sent as the "Movil" extra when the card is tapped.
     */
    private int dotacion;
    private String patente;
    private int dias_trabajados;
    private int servicios_diarios;
    /**
     * The adapter passes this through String.valueOf, so a null status shows as "null".
     */
    private String estado;
    private String servidor;

    /**
     * The constructor names the second parameter nombre_empresa and stores it in nombre.
     */
    public CardMovil(int empresa,String nombre_empresa, int dotacion, String patente, int dias_trabajados, int servicios_diarios, String estado,String servidor) {
        this.empresa = empresa;
        this.nombre = nombre_empresa;
        this.dotacion = dotacion;
        this.patente = patente;
        this.dias_trabajados = dias_trabajados;
        this.servicios_diarios = servicios_diarios;
        this.estado = estado;
    }

    public int getEmpresa() {
        return empresa;
    }

    public void setEmpresa(int empresa) {
        this.empresa = empresa;
    }

    public int getDotacion() {
        return dotacion;
    }

    public void setDotacion(int dotacion) {
        this.dotacion = dotacion;
    }

    public String getPatente() {
        return patente;
    }

    public void setPatente(String patente) {
        this.patente = patente;
    }

    public int getDias_trabajados() {
        return dias_trabajados;
    }

    public void setDias_trabajados(int dias_trabajados) {
        this.dias_trabajados = dias_trabajados;
    }

    public int getServicios_diarios() {
        return servicios_diarios;
    }

    public void setServicios_diarios(int servicios_diarios) {
        this.servicios_diarios = servicios_diarios;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getNombre_empresa() {
        return nombre;
    }

    public void setNombre_empresa(String nombre_empresa) {
        this.nombre = nombre_empresa;
    }
}
