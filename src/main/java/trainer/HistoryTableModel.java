/*
 * Presents a list of VerlaufInfo entries as five read-only columns: creation time, answered count,
 * question count, an icon for exam mode and time of last edit. Row count follows the list's size,
 * and rowColor marks finished entries green for HistoryRowRenderer.
 */
package trainer;

import DormeRix.VerlaufInfo;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

final class HistoryTableModel extends AbstractTableModel {

   private ArrayList entries;

   HistoryTableModel(HistoryPanel panel, ArrayList history) {
      this.entries = history;
   }

   @Override
   public final Class getColumnClass(int columnIndex) {
      // Declaring ImageIcon makes JTable draw column 3 as an icon; every other column reports
      // String.
      if (columnIndex == 3) {
         return ImageIcon.class;
      }

      return String.class;
   }

   public final Color rowColor(int row) {
      return ((VerlaufInfo) entries.get(row)).beendet() ? new Color(128, 255, 128) : Color.WHITE;
   }

   @Override
   public final boolean isCellEditable(int rowIndex, int columnIndex) {
      // With no cell editable, a double click starts no editor and is left to
      // HistoryDoubleClickListener.
      return false;
   }

   @Override
   public final String getColumnName(int columnIndex) {
      // Any index from 4 upward falls to the default branch, the last-edit column.
      switch (columnIndex) {
         case 0:
            return "Prüfung erstellt";
         case 1:
            return "Beantwortete Fragen";
         case 2:
            return "# Fragen";
         case 3:
            return "Prüfungsmodus";
         default:
            return "Zuletzt bearbeitet";
      }
   }

   @Override
   public final int getRowCount() {
      return entries.size();
   }

   @Override
   public final int getColumnCount() {
      return 5;
   }

   @Override
   public final Object getValueAt(int rowIndex, int columnIndex) {
      // A new formatter per call gives two-digit day, month and year with 24-hour time, for
      // example "05.03.13 14:07".
      SimpleDateFormat frmt = new SimpleDateFormat("dd.MM.yy HH:mm");

      switch (columnIndex) {
         case 0:
            return frmt.format(new Date(((VerlaufInfo) entries.get(rowIndex)).getErstellt()));
         case 1:
            return ((VerlaufInfo) entries.get(rowIndex)).anzahlBeantworteteFragen();
         case 2:
            return ((VerlaufInfo) entries.get(rowIndex)).anzahlFragen();
         case 3:
            // Picks one of two bundled icons by the entry's exam-mode flag, loading a new
            // ImageIcon on each call.
            return ((VerlaufInfo) entries.get(rowIndex)).prüfungsmodus() ? new ImageIcon(getClass().getResource("/Allgemein/Bilder/status_display_ok.gif"))
                  : new ImageIcon(getClass().getResource("/Allgemein/Bilder/status_display_false.gif"));
         default:
            return frmt.format(new Date(((VerlaufInfo) entries.get(rowIndex)).zuletztBearbeitet()));
      }
   }
}
