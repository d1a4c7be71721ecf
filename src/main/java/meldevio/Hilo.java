/*
 * Runs the animation thread. Buttons and the canvas post a message through putMsg, and run blocks
 * in getMsg until one arrives, then moves the canvas one frame and sleeps 20 ms. Both synchronized
 * methods share msg and bNuevo under this thread's monitor.
 */
package meldevio;

/* El hilo de la animación: mueve los puntos del fluido según los mensajes
 * que recibe de los botones y del propio lienzo.
 */

public class Hilo extends Thread {
  // mensajes: 0 se detiene, 1 un solo movimiento (paso), 2 sigue hasta una pausa
  static final int PAUSA=0;
  static final int PASO=1;
  static final int SIGUE=2;
  ViscosidadApplet2 parent;
  int msg=PAUSA; //el mensaje en curso (comienza detenido)
  boolean bNuevo=false; //si hay un mensaje sin atender

  public Hilo(ViscosidadApplet2 parent) {
    this.parent=parent;
  }
  //llamado por los botones y por MiCanvas.mover()
  synchronized void putMsg(int msg) {
    this.msg=msg;
    bNuevo=true;
    notifyAll();
  }
  //espera mientras está detenido y devuelve el mensaje a atender
  synchronized int getMsg() throws InterruptedException {
    while(!bNuevo && msg!=SIGUE) wait();
    bNuevo=false;
    return msg;
  }

  public void run() {
    try {
      while(true) {
        int m=getMsg();
        if(m==PAUSA) continue;
        parent.canvas.mover();
        //pausa entre cuadros
        sleep(20);
      }
    }
    catch(InterruptedException e) {
    }
  }
}
