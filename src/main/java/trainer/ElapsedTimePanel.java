package trainer;

import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import Allgemein.AppConfig;

/**
 * Shows an hh:mm:ss clock. A thread started by start refreshes it about ten times a second until
 * stop sets stopped.
 */
final class ElapsedTimePanel extends JPanel
      implements Runnable {

   // all time values are counted in tenths of a second
   private long elapsed, startTime, lastLapTime;
   /**
    * Guards elapsed, which the ticker thread reads while callers change it.
    */
   private final Object lock;
   private volatile boolean stopped;
   /**
    * The ticker thread of the last start; an older one ends at its next round.
    */
   private volatile Thread ticker;
   private DecimalFormat twoDigitFormat;
   private JLabel firstSeparator;
   private JLabel secondSeparator;
   private JLabel hoursLabel;
   private JLabel minutesLabel;
   private JLabel secondsLabel;

   ElapsedTimePanel() {
      hoursLabel = new JLabel();
      firstSeparator = new JLabel();
      minutesLabel = new JLabel();
      secondsLabel = new JLabel();
      secondSeparator = new JLabel();

      setBackground(AppConfig.whiteColor);

      hoursLabel.setBackground(AppConfig.whiteColor);
      hoursLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
      hoursLabel.setText("00");
      hoursLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

      firstSeparator.setBackground(AppConfig.whiteColor);
      firstSeparator.setFont(new Font("Tahoma", Font.PLAIN, 12));
      firstSeparator.setText(":");

      minutesLabel.setBackground(AppConfig.whiteColor);
      minutesLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
      minutesLabel.setText("00");
      minutesLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

      secondsLabel.setBackground(AppConfig.whiteColor);
      secondsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
      secondsLabel.setText("00");
      secondsLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

      secondSeparator.setBackground(AppConfig.whiteColor);
      secondSeparator.setFont(new Font("Tahoma", Font.PLAIN, 12));
      secondSeparator.setText(":");

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);

      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(layout.createSequentialGroup()
                  .addComponent(hoursLabel)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(firstSeparator)
                  .addGap(2, 2, 2)
                  .addComponent(minutesLabel)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(secondSeparator)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(secondsLabel))
      );
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(hoursLabel)
                  .addComponent(firstSeparator)
                  .addComponent(secondsLabel)
                  .addComponent(minutesLabel)
                  .addComponent(secondSeparator))
      );

      twoDigitFormat = new DecimalFormat("00");
      elapsed = 0l;
      stopped = true;
      lock = new Object();
   }

   /**
    * The value is added to tenths of a second in run and stop, so it is taken in that unit: 120
    * shows as 12 seconds.
    */
   final void setElapsed(long tenths) {
      synchronized (lock) {
         this.elapsed = tenths;
         lock.notifyAll();
      }
   }

   /**
    * Each call starts a new ticker thread in the place of the one before. stopped is cleared first
    * so that thread's loop runs.
    */
   final void start() {
      stopped = false;
      startTime = System.currentTimeMillis();
      lastLapTime = startTime;
      ticker = new Thread(this);
      ticker.start();
   }

   /**
    * Adds the time since start, cut to whole tenths, to elapsed and returns it. For example, 2345
    * ms gives 23.
    */
   final long stop() {
      stopped = true;
      long result;
      synchronized (lock) {
         result = (System.currentTimeMillis() - startTime) / 100;
         elapsed += result;
         lock.notifyAll();
      }
      return result;
   }

   /**
    * Returns the tenths since the previous lap or start and begins a new lap. elapsed stays
    * unchanged.
    */
   final long lap() {
      long result;
      synchronized (lock) {
         long currentTime = System.currentTimeMillis();
         result = (currentTime - lastLapTime) / 100;
         lastLapTime = currentTime;
         lock.notifyAll();
      }
      return result;
   }

   @Override
   public final void run() {
      while (!stopped && ticker == Thread.currentThread()) {
         synchronized (this) {
            try {
               // Waits about one tenth of a second between refreshes.
               wait(100);
            } catch (InterruptedException e) {
               // no handling needed
            }
         }
         long total;
         synchronized (lock) {
            // The stored total plus the current run, so a later start continues from the previous
            // total.
            total = elapsed + ((System.currentTimeMillis() - startTime) / 100);
            lock.notifyAll();
         }
         // 36000 tenths make an hour and 600 a minute, so 45678 tenths show as 01:16:07.
         hoursLabel.setText(twoDigitFormat.format(total / 36000));
         total %= 36000;
         minutesLabel.setText(twoDigitFormat.format(total / 600));
         total %= 600;
         secondsLabel.setText(twoDigitFormat.format(total / 10));
         repaint();
      }
   }
}
