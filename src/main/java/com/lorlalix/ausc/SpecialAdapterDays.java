/*
 * Builds one list row per date string. The row shows the string itself, alternates two backgrounds
 * by position, and gets a weekday name as its label when the string equals one of ten fixed date
 * strings. A new row is inflated on every call instead of reusing convertView, and the Roboto
 * typeface is fetched through Typefaces.get each time.
 */
package com.lorlalix.ausc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SpecialAdapterDays extends ArrayAdapter<String> { 
    Context mContext; 
    private int[] colors = new int[] { Color.parseColor("#F0F0F0"), Color.parseColor("#D2E4FC") };
    ArrayList<String> menuData;

    public SpecialAdapterDays(Context context, int layoutResourceId, ArrayList<String> data) { 
          super(context, layoutResourceId, data); 
          mContext = context; 
          this.menuData = data;
    } 
    @Override 
    public View getView(int position, View convertView, ViewGroup parent) { 
          // mContext must be an Activity: the constructor accepts any Context, but this cast fails
          // for any other kind.
          LayoutInflater inflater = ((Activity) mContext).getLayoutInflater(); 
          View row = inflater.inflate(R.layout.day_row, parent, false); 
          TextView label = (TextView) row.findViewById(R.id.row_title);
          TextView txtDate = (TextView) row.findViewById(R.id.txtDate);
          
          label.setTypeface(Typefaces.get(mContext, "roboto.ttf"));
        
          String theDate = menuData.get(position);
          txtDate.setText(theDate);
          
          ImageView imgView = (ImageView) row.findViewById(R.id.row_icon);
          // Even positions get the light background and odd ones the dark, so position 0 is light
          // and position 1 is dark.
          if(position%2==0){
        	  row.setBackgroundResource(R.drawable.listback_grey_lite);
          } else {
        	  row.setBackgroundResource(R.drawable.listback_grey_dark);
          }
         
          // Comparisons are exact; a string that matches none of the fixed values leaves the label
          // with whatever text the layout defines.
          if (theDate.equals("05/12/14")){
        	  label.setText("Friday");
          }
          
          if (theDate.equals("06/12/14")){
        	  label.setText("Saturday");
          }
          if (theDate.equals("07/12/14")){
        	  label.setText("Sunday");
          }
          if (theDate.equals("08/12/14")){
        	  label.setText("Monday");
          }
          if (theDate.equals("09/12/14")){
        	  label.setText("Tuesday");
          }
          if (theDate.equals("10/12/14")){
        	  label.setText("Wednesday");
          }
          if (theDate.equals("11/12/14")){
        	  label.setText("Thursday");
          }
          // This string gets the same weekday label as the first one checked above.
          if (theDate.equals("12/12/14")){
        	  label.setText("Friday");
          }
          if (theDate.equals("13/12/14")){
        	  label.setText("Saturday");
          }
          if (theDate.equals("14/12/14")){
        	  label.setText("Sunday");
          }
          
          return row; 
    } 

}
