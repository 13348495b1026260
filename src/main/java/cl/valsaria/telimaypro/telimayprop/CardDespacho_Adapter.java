/*
 * Renders a list of CardDespacho as cardview_despachos cards in a RecyclerView. onBindViewHolder
 * writes every field into the card's TextViews, including the raw salida value. The report
 * button's handler reads zone, unit, circuit and that raw value back from the TextViews and starts
 * DDetallesActivity with them. The display format of those four views and the parsing in the
 * handler must therefore stay in step.
 */
package cl.valsaria.telimaypro.telimayprop;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CardDespacho_Adapter extends RecyclerView.Adapter<CardDespacho_Adapter.ViewHolder> {

    /**
     * The list is kept by reference rather than copied, so changes made to it by the caller show
     * up only after the RecyclerView is told to refresh.
     */
    private ArrayList<CardDespacho> despachos;
    private Context context;

    public CardDespacho_Adapter(ArrayList<CardDespacho> despachos, Context context) {
        this.despachos = despachos;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_despachos,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CardDespacho cardDespacho = despachos.get(position);
        holder.txtZona_Negocio.setText(String.valueOf(cardDespacho.getZona_negocio()));
        holder.txtUnidad_Negocio.setText(String.valueOf(cardDespacho.getUnidad_negocio()));
        // Writes the raw millisecond value, for example "3600000", rather than a formatted date,
        // because the click handler parses this text back with Long.valueOf.
        holder.txtFecha.setText(String.valueOf(cardDespacho.getSalida()));
        holder.txtCircuito.setText(String.valueOf(cardDespacho.getCircuito()));

        // Formats in the device's default time zone; in UTC, a salida of 3600000 shows as "01:00".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = new Date(cardDespacho.getSalida());
        String hr_formato = sdf.format(date);
        holder.txtSalida.setText(hr_formato);
        holder.txtCumplimiento.setText(String.valueOf(cardDespacho.getCumplimiento())+"%");
        // String.valueOf turns a null name into the text "null", and the same holds for conductor
        // and inspector below.
        holder.txtCircuito_Nombre.setText(String.valueOf(cardDespacho.getCircuito_nombre()));
        holder.txtFrecuencia.setText(String.valueOf((cardDespacho.getFrecuencia())+" min"));
        holder.txtMinutos.setText("$ "+String.valueOf(cardDespacho.getMinutos()));
        holder.txtConductor.setText(String.valueOf(cardDespacho.getConductor()));
        holder.txtInspector.setText(String.valueOf(cardDespacho.getInspector()));
    }

    @Override
    public int getItemCount() {
        return despachos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtZona_Negocio;
        TextView txtUnidad_Negocio;
        TextView txtCircuito;
        TextView txtCircuito_Nombre;
        TextView txtFecha;
        TextView txtSalida;
        TextView txtFrecuencia;
        TextView txtMinutos;
        TextView txtCumplimiento;
        TextView txtConductor;
        TextView txtInspector;
        Button btt_despacho_mapa;
        Button btt_despacho_reporte;

        public ViewHolder(View itemView) {
            super(itemView);

            txtZona_Negocio=itemView.findViewById(R.id.despacho_zona);
            txtUnidad_Negocio=itemView.findViewById(R.id.despacho_unidad);
            txtCircuito=itemView.findViewById(R.id.despacho_circuito);
            txtCircuito_Nombre=itemView.findViewById(R.id.despacho_circuito_nombre);
            txtFecha=itemView.findViewById(R.id.despacho_fecha);
            txtSalida=itemView.findViewById(R.id.despacho_salida);
            txtFrecuencia=itemView.findViewById(R.id.despacho_frecuencia);
            txtMinutos=itemView.findViewById(R.id.despacho_minutos);
            txtCumplimiento=itemView.findViewById(R.id.despacho_cumplimiento);
            txtConductor=itemView.findViewById(R.id.despacho_conductor);
            txtInspector=itemView.findViewById(R.id.despacho_inspector);
            btt_despacho_reporte=itemView.findViewById(R.id.btt_despacho_reporte);

            // The listener is set once per holder and reads the TextViews at click time, so after
            // recycling it sends the values of whichever item is currently bound.
            btt_despacho_reporte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The Intent is built with the application context, but startActivity runs on
                    // the context given to the adapter.
                    Intent intent = new Intent(context.getApplicationContext(), DDetallesActivity.class);

                    // These extra keys must match the ones DDetallesActivity reads.
                    // Integer.valueOf and Long.valueOf throw NumberFormatException if the text is
                    // not a plain number, which is why those views hold unformatted values.
                    intent.putExtra("zona", Integer.valueOf(String.valueOf(txtZona_Negocio.getText())));
                    intent.putExtra("unidad", Integer.valueOf(String.valueOf(txtUnidad_Negocio.getText())));
                    intent.putExtra("circuito",Integer.valueOf(String.valueOf(txtCircuito.getText())));
                    intent.putExtra("fecha", Long.valueOf(String.valueOf(txtFecha.getText())));

                    context.startActivity(intent);
                }
            });


        }
    }
}
