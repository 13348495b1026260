/*
 * Holds one detail row of a dispatch, parsed by Gson in DDetallesActivity and rendered by
 * CardDespacho_Detalle_Adapter. The two Long times are formatted by the adapter as HH:mm.
 */
package cl.valsaria.telimaypro.telimayprop;

public class CardDespacho_Detalle {
    private String zona;
    private Long hora_programa;
    private Long hora_efectivo;
    private int minutos;
    private int valor;

    /**
     * minutos and valor arrive boxed and are unboxed into int fields, so a null argument throws a
     * NullPointerException.
     */
    public CardDespacho_Detalle(String zona, Long hora_programa, Long hora_efectivo, Integer minutos, Integer valor) {
        this.zona = zona;
        this.hora_programa = hora_programa;
        this.hora_efectivo = hora_efectivo;
        this.minutos = minutos;
        this.valor = valor;
    }

    public String getZona() {
        return zona;
    }

    public void setZona(String zona) {
        this.zona = zona;
    }

    public Long getHora_programa() {
        return hora_programa;
    }

    public void setHora_programa(Long hora_programa) {
        this.hora_programa = hora_programa;
    }

    public Long getHora_efectivo() {
        return hora_efectivo;
    }

    public void setHora_efectivo(Long hora_efectivo) {
        this.hora_efectivo = hora_efectivo;
    }

    public Integer getMinutos() {
        return minutos;
    }

    public void setMinutos(Integer minutos) {
        this.minutos = minutos;
    }

    public Integer getValor() {
        return valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }
}
