/*
 * Adapter that lets a list show Linea objects. Each row is inflated from item_linea and shows the
 * line's short code on a background in the line's own colour, next to the line's name.
 */
package com.privalor.transporteurbanojaen;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privalor.Objetos.Linea;

import java.util.ArrayList;

public class ItemLineaAdapter extends BaseAdapter {

	protected Context context;
	protected ArrayList<Linea> items;

	public ItemLineaAdapter(Context context, ArrayList<Linea> items) {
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
	 * The row id is the Linea's own id, not its position, so click listeners receive the database
	 * id.
	 */
	public long getItemId(int position) {
		return items.get(position).getId();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row keeps the text and colour of the line it showed before. Every field is
		// therefore set again below on each call.
		if (convertView == null) {
			vi = LayoutInflater.from(context).inflate(R.layout.item_linea, parent, false);
		}
		Linea item = items.get(position);

		TextView codigo = (TextView) vi.findViewById(R.id.codigoLinea);
		codigo.setText(item.getLinea());
		// getColor must return bare hex digits, for example D32F2F, which becomes #D32F2F. Any
		// other text makes parseColor throw IllegalArgumentException.
		codigo.setBackgroundColor(Color.parseColor("#" + item.getColor()));

		TextView nombre = (TextView) vi.findViewById(R.id.nombreLinea);
		nombre.setText(item.getNombre());

		return vi;
	}

}
