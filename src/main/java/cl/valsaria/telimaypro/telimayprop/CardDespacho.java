/*
 * Holds one dispatch row that CardDespacho_Adapter renders as a card. The adapter formats salida
 * as an HH:mm time, appends units to three of the integers and copies zone, unit, circuit and
 * salida into the card so that its report button can pass them to DDetallesActivity.
 */
package cl.valsaria.telimaypro.telimayprop;

public class CardDespacho {

    private int zona_negocio;
    private int unidad_negocio;
    private int circuito;
    private String circuito_nombre;
    /**
     * Millisecond time that the adapter wraps in a Date, and also shows raw so that it can be
     * parsed back with Long.valueOf. It must be non-null, because the adapter unboxes it.
     */
    private Long salida;
    /**
     * Shown with a "%" suffix, for example 87 becomes "87%".
     */
    private int cumplimiento;
    /**
     * Shown with a " min" suffix, for example 15 becomes "15 min".
     */
    private int frecuencia;
    /**
     * Shown with a "$ " prefix, for example 120 becomes "$ 120".
     */
    private int minutos;
    private String conductor;
    private String inspector;

    /**
     * Parameter order differs from the field order: circuito_nombre comes last, after inspector,
     * so positional calls must follow this signature.
     */
    public CardDespacho(int zona_negocio, int unidad_negocio, int circuito, Long salida, int cumplimiento, int frecuencia, int minutos, String conductor, String inspector, String circuito_nombre) {
        this.zona_negocio = zona_negocio;
        this.unidad_negocio = unidad_negocio;
        this.circuito = circuito;
        this.circuito_nombre = circuito_nombre;
        this.salida = salida;
        this.cumplimiento = cumplimiento;
        this.frecuencia = frecuencia;
        this.minutos = minutos;
        this.conductor = conductor;
        this.inspector = inspector;
    }

    public int getZona_negocio() {
        return zona_negocio;
    }

    public void setZona_negocio(int zona_negocio) {
        this.zona_negocio = zona_negocio;
    }

    public int getUnidad_negocio() {
        return unidad_negocio;
    }

    public void setUnidad_negocio(int unidad_negocio) {
        this.unidad_negocio = unidad_negocio;
    }

    public int getCircuito() {
        return circuito;
    }

    public void setCircuito(int circuito) {
        this.circuito = circuito;
    }

    public String getCircuito_nombre() {
        return circuito_nombre;
    }

    public void setCircuito_nombre(String circuito_nombre) {
        this.circuito_nombre = circuito_nombre;
    }

    public Long getSalida() {
        return salida;
    }

    public void setSalida(Long salida) {
        this.salida = salida;
    }

    public int getCumplimiento() {
        return cumplimiento;
    }

    public void setCumplimiento(int cumplimiento) {
        this.cumplimiento = cumplimiento;
    }

    public int getFrecuencia() {
        return frecuencia;
    }

    public void setFrecuencia(int frecuencia) {
        this.frecuencia = frecuencia;
    }

    public int getMinutos() {
        return minutos;
    }

    public void setMinutos(int minutos) {
        this.minutos = minutos;
    }

    public String getConductor() {
        return conductor;
    }

    public void setConductor(String conductor) {
        this.conductor = conductor;
    }

    public String getInspector() {
        return inspector;
    }

    public void setInspector(String inspector) {
        this.inspector = inspector;
    }
}
