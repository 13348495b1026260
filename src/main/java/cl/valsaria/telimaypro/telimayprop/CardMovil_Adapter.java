/*
 * Renders a list of CardMovil as cardview_movil cards. Tapping anywhere on a card opens
 * DespachosActivity with the company number and dotacion read back from the card's own TextViews.
 * Both values are written as plain integers, so that the click handler can parse them.
 */
package cl.valsaria.telimaypro.telimayprop;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class CardMovil_Adapter extends RecyclerView.Adapter<CardMovil_Adapter.ViewHolder> {

    /**
     * The list is held by reference, so changes made to it by the caller need a refresh of the
     * RecyclerView to appear.
     */
    private ArrayList<CardMovil> moviles;
    private Context context;

    public CardMovil_Adapter(ArrayList<CardMovil> moviles, Context context) {
        this.moviles = moviles;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_movil,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final CardMovil cardMovil = moviles.get(position);
        holder.txtEmpresa.setText(String.valueOf(cardMovil.getEmpresa()));
        holder.txtNombre.setText(cardMovil.getNombre_empresa());
        // dotacion goes into the view named txtMovil, and the click handler sends it on as the
        // "Movil" extra.
        holder.txtMovil.setText(String.valueOf(cardMovil.getDotacion()));
        holder.txtPatente.setText(cardMovil.getPatente());
        holder.txtDias.setText(String.valueOf(cardMovil.getDias_trabajados()));
        holder.txtServicios.setText(String.valueOf(cardMovil.getServicios_diarios()));
        holder.txtEstado.setText(String.valueOf(cardMovil.getEstado()));
    }

    @Override
    public int getItemCount() {
        return moviles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtEmpresa;
        TextView txtNombre;
        TextView txtMovil;
        TextView txtPatente;
        TextView txtDias;
        TextView txtServicios;
        TextView txtEstado;

        public ViewHolder(View itemView) {
            super(itemView);

            txtEmpresa=itemView.findViewById(R.id.txt_Empresa);
            txtNombre=itemView.findViewById(R.id.txt_nombre_empresa);
            txtMovil=itemView.findViewById(R.id.txt_Dotacion);
            txtPatente=itemView.findViewById(R.id.txt_Patente);
            txtDias=itemView.findViewById(R.id.txt_DiasTrabajados);
            txtServicios=itemView.findViewById(R.id.txt_Servicios);
            txtEstado=itemView.findViewById(R.id.txt_Estado);

            // The listener reads the TextViews at click time, so a recycled holder always sends
            // the values of its currently bound item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                        Intent intent = new Intent(context.getApplicationContext(),
                                DespachosActivity.class);

                        // Integer.valueOf throws NumberFormatException unless the text is a plain
                        // integer, such as "12". The capitalised keys "Empresa" and "Movil" must
                        // match what DespachosActivity reads.
                        intent.putExtra("Empresa", Integer.valueOf(String.valueOf(txtEmpresa.getText())));
                        intent.putExtra("Movil", Integer.valueOf(String.valueOf(txtMovil.getText())));

                        context.startActivity(intent);

                }
            });
        }
    }
}
