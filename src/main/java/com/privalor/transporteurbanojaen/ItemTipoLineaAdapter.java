/*
 * Adapter for the list of line types. Each TipoLinea row shows an image, a name and a short text,
 * from the item_tipo_linea layout. The image is looked up by name among the app's drawables.
 */
package com.privalor.transporteurbanojaen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privalor.Objetos.TipoLinea;

import java.util.ArrayList;

public class ItemTipoLineaAdapter extends BaseAdapter {

	protected Context context;
	protected ArrayList<TipoLinea> items;

	public ItemTipoLineaAdapter(Context context, ArrayList<TipoLinea> items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The row id is the TipoLinea id, so a click handler receives that id rather than the row
	 * position.
	 */
	public long getItemId(int position) {
		return items.get(position).getId();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row keeps the previous item's content, so all three fields must be set on
		// every call.
		if (convertView == null) {
			vi = LayoutInflater.from(context).inflate(R.layout.item_tipo_linea, parent, false);
		}
		TipoLinea item = items.get(position);

		ImageView imagen = (ImageView) vi.findViewById(R.id.imagenTipoLinea);
		// The drawable is found by the name in getImagen. If no drawable has that name,
		// getIdentifier returns 0, as it does for an empty name.
		imagen.setImageResource(context.getResources().getIdentifier(item.getImagen(), "drawable", context.getPackageName()));

		TextView nombre = (TextView) vi.findViewById(R.id.nombreTipoLinea);
		nombre.setText(item.getNombre());

		TextView texto = (TextView) vi.findViewById(R.id.textoTipoLinea);
		// The third field is filled like the name, so a reused row never shows another type's
		// text.
		texto.setText(item.getTexto());

		return vi;
	}

}
