/*
 * Draws a 3D pie chart of three counts with the jCharts library directly onto this panel's
 * graphics, at the panel's current width and height. The setters write into one shared array by
 * fixed index. paintComponent builds a fresh data set and chart from that array on every paint, so
 * new values show only after the next repaint.
 */
package trainer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import org.krysalis.jcharts.chartData.ChartDataException;
import org.krysalis.jcharts.chartData.PieChartDataSet;
import org.krysalis.jcharts.nonAxisChart.PieChart3D;
import org.krysalis.jcharts.properties.ChartProperties;
import org.krysalis.jcharts.properties.PieChart3DProperties;
import org.krysalis.jcharts.properties.PropertyException;
import org.krysalis.jcharts.types.PieLabelType;

final class PieChartPanel extends JPanel{
    /**
     * Index 0 holds the correct count, 1 the wrong count and 2 the unanswered count, in the same
     * order as labels and paints in paintComponent. All three start at zero.
     */
    private double[] values;

    PieChartPanel() {
        values = new double[]{0, 0, 0};

        initLayout();
    }

    final void setCorrectValue(int value){
        values[0] = value;
    }
    final void setWrongValue(int value){
        values[1] = value;
    }
    final void setUnansweredValue(int value){
        values[2] = value;
    }

    @Override
    protected final void paintComponent(Graphics g) {
        // If jCharts throws ChartDataException or PropertyException, the exception is dropped and
        // painting ends with no further output.
        try {
            // Reinstalls the 175 by 135 layout on every paint, replacing any layout set on this
            // panel after construction.
            initLayout();

            String[] labels = {"richtig", "falsch", "unbeantwortet"};
            // An alpha of 50 out of 255 leaves each slice about 20 percent opaque.
            Color cColor = new Color(0, 255, 0, 50);
            Color wColor = new Color(255, 0, 0, 50);
            Color uColor = new Color(100, 100, 100, 50);
            Paint[] paints = {cColor, wColor, uColor};
            PieChart3DProperties pieProperties;
            PieChartDataSet pieDataSet;
            PieChart3D pieChart;

            pieProperties = new PieChart3DProperties();
            pieProperties.setPieLabelType(PieLabelType.NO_LABELS);

            pieDataSet = new PieChartDataSet(null, values, labels, paints, pieProperties);
            pieChart = new PieChart3D(pieDataSet, null, new ChartProperties(), getWidth(), getHeight());
            pieChart.setGraphics2D((Graphics2D)g);
            pieChart.render();
        } catch (ChartDataException e) {
        } catch (PropertyException e) {
        }

    }

    private void initLayout() {
        setOpaque(false);

        GroupLayout piePanelLayout = new GroupLayout(this);
        setLayout(piePanelLayout);
        piePanelLayout.setHorizontalGroup(
                piePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 175, Short.MAX_VALUE)
        );
        piePanelLayout.setVerticalGroup(
                piePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 135, Short.MAX_VALUE)
        );
    }
}
