/*
 * Renders CardDespacho_Detalle rows as cardview_despachos_detalles cards. The zone name is cut to
 * 12 characters, both Long times are shown as HH:mm, and the two integers are shown as plain
 * numbers. The card does not handle clicks.
 */
package cl.valsaria.telimaypro.telimayprop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CardDespacho_Detalle_Adapter extends RecyclerView.Adapter<CardDespacho_Detalle_Adapter.ViewHolder> {

    private ArrayList<CardDespacho_Detalle> detalles;
    /**
     * Stored but not read by any method here.
     */
    private Context context;

    public CardDespacho_Detalle_Adapter(ArrayList<CardDespacho_Detalle> detalles, Context context) {
        this.detalles = detalles;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_despachos_detalles,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CardDespacho_Detalle cardDetalle = detalles.get(position);
        // Cuts longer names to their first 12 characters, for example "Terminal Norte Sur" (18
        // characters) becomes "Terminal Nor". zona must be non-null, because length() is called on
        // it.
        if (cardDetalle.getZona().length()>12){
            holder.txtZona.setText(cardDetalle.getZona().substring(0,12));
        }else{
            holder.txtZona.setText(cardDetalle.getZona());
        }

        // Each time gets its own HH:mm formatter in the default time zone, and both values must be
        // non-null to unbox into a Date.
        SimpleDateFormat sdf_p = new SimpleDateFormat("HH:mm");
        Date date_prog = new Date(cardDetalle.getHora_programa());
        String hr_prog = sdf_p.format(date_prog);
        holder.txtHrPrograma.setText(hr_prog);

        SimpleDateFormat sdf_e = new SimpleDateFormat("HH:mm");
        Date date_efect = new Date(cardDetalle.getHora_efectivo());
        String hr_efect = sdf_e.format(date_efect);
        holder.txtHrEfectivo.setText(hr_efect);

        // String.valueOf of the boxed Integer gives its decimal text, for example 45 becomes "45".
        holder.txtMinutos.setText(String.valueOf(cardDetalle.getMinutos()));
        holder.txtValor.setText(String.valueOf(cardDetalle.getValor()));

    }

    @Override
    public int getItemCount() {
        return detalles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView txtZona;
        TextView txtHrPrograma;
        TextView txtHrEfectivo;
        TextView txtMinutos;
        TextView txtValor;

        public ViewHolder(View itemView) {
            super(itemView);

            txtZona=itemView.findViewById(R.id.ddetalle_zona);
            txtHrPrograma=itemView.findViewById(R.id.ddetalle_hr_programa);
            txtHrEfectivo=itemView.findViewById(R.id.ddetalle_hr_efectivo);
            txtMinutos=itemView.findViewById(R.id.ddetalle_minutos);
            txtValor=itemView.findViewById(R.id.ddetalle_valor);
        }
    }
}
