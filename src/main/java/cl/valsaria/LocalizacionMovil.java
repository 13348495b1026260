/*
 * Holds one position reading for a vehicle: company and vehicle numbers, latitude and longitude as
 * Doubles, speed and a Long timestamp. The class only stores and exposes these values through
 * getters and setters.
 */
package cl.valsaria;

public class LocalizacionMovil {
    /**
     * Fields are package-private, so classes in cl.valsaria can read and write them directly as
     * well as through the accessors.
     */
    Integer empresa;
    Integer  movil;
    Double latitud;
    Double longitud;
    Integer velocidad;
    Long  fecha;

    public LocalizacionMovil(Integer empresa, Integer movil, Double latitud, Double longitud, Integer velocidad,Long fecha) {
        this.empresa = empresa;
        this.movil = movil;
        this.latitud = latitud;
        this.longitud = longitud;
        this.velocidad = velocidad;
        this.fecha=fecha;
    }

    /**
     * Sets every number to zero but leaves fecha null, so callers must check getFecha before
     * unboxing it.
     */
    public LocalizacionMovil() {
        this.empresa = 0;
        this.movil = 0;
        this.latitud = 0.0;
        this.longitud = 0.0;
        this.velocidad = 0;
    }
    public Integer getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Integer empresa) {
        this.empresa = empresa;
    }

    public Integer getMovil() {
        return movil;
    }

    public void setMovil(Integer movil) {
        this.movil = movil;
    }

    public Double getLatitud() {
        return latitud;
    }

    public void setLatitud(Double latitud) {
        this.latitud = latitud;
    }

    public Double getLongitud() {
        return longitud;
    }

    public void setLongitud(Double longitud) {
        this.longitud = longitud;
    }

    public Integer getVelocidad() {
        return velocidad;
    }

    public void setVelocidad(Integer velocidad) {
        this.velocidad = velocidad;
    }

    public Long getFecha() {
        return fecha;
    }

    public void setFecha(Long fecha) {
        this.fecha = fecha;
    }
}
