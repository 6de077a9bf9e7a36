/*
 * JUnit tests start a Processing sketch once, wait for its first frames, stop its loop, then
 * advance it one frame at a time with redraw. A registered post hook releases a semaphore after
 * each frame so each test can wait for drawing to finish. The tests set sketch fields directly,
 * send synthetic mouse presses and read pixels from the bottom 200-pixel band. The static sketch
 * and its state are shared by all tests.
 */
import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

public class Processing_11Test {

	static Processing_11 sketch;
	/**
	 * Starts with no permits; Aviso.post adds one per finished frame.
	 */
	static Semaphore dibujados = new Semaphore(0);

	public static class Aviso {
		public void post() {
			dibujados.release();
		}
	}

	@BeforeClass
	public static void arrancar() throws Exception {
		sketch = new Processing_11();
		PApplet.runSketch(new String[] { "--bgcolor=#FFFFFF", "Processing_11" }, sketch);
		// Waiting for three frames lets setup and the first draws finish before the loop is
		// stopped.
		while (sketch.frameCount < 3)
			Thread.sleep(10);
		sketch.noLoop();
		Thread.sleep(200);
		sketch.registerMethod("post", new Aviso());
	}

	// Dibuja un cuadro y espera a que termine
	static void cuadro() throws InterruptedException {
		// Clearing leftover permits stops an earlier frame from satisfying this wait.
		dibujados.drainPermits();
		sketch.redraw();
		assertTrue(dibujados.tryAcquire(5, TimeUnit.SECONDS));
	}

	static void clic() {
		sketch.dispatchEvent(new MouseEvent(sketch, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, 200, 200, 1, false, MouseEvent.BUTTON1));
	}

	// Pixeles claros (texto blanco) en la franja, entre desdeX y hastaX
	static int claros(int desdeX, int hastaX) {
		int n = 0;
		for (int x = desdeX; x < hastaX; x++)
			for (int y = sketch.height - 200; y < sketch.height; y++)
				if ((sketch.get(x, y) & 0xFF) > 120)
					n++;
		return n;
	}

	@Test
	public void arranqueDibujaFotoFranjaYTextoQueSeDetiene() throws Exception {
		sketch.posX = 510;
		cuadro();
		// From 510 each frame adds 10, and the position stops at 530.
		assertEquals(520, sketch.posX, 0);
		cuadro();
		assertEquals(530, sketch.posX, 0);
		cuadro();
		assertEquals(530, sketch.posX, 0);
		int foto = sketch.fondo.get(10, 10);
		assertEquals(foto, sketch.get(10, 10));
		// The bottom band's red channel is about 55/255 of the photo's, within 2.
		assertEquals((foto >> 16 & 0xFF) * 55 / 255, sketch.get(10, sketch.height - 10) >> 16 & 0xFF, 2);
		assertEquals(0, claros(0, 525));
		assertTrue(claros(525, sketch.width) > 0);
	}

	@Test
	public void clicVuelveALaIzquierdaConLaFraseSiguiente() throws Exception {
		sketch.indice = 0;
		sketch.posX = 530;
		clic();
		assertEquals(1, sketch.indice);
		assertEquals(0, sketch.posX, 0);
		cuadro();
		assertEquals(10, sketch.posX, 0);
		assertTrue(claros(0, 100) > 0);
		clic();
		clic();
		clic();
		// From 0, four clicks bring the index back to 0.
		assertEquals(0, sketch.indice);
	}

	@Test
	public void letraSeAcercaUnCuartoYQuedaEnSuSitio() throws Exception {
		Processing_11.LetraMovible letra = sketch.prueba;
		letra.posXinicial = 900;
		letra.posYinicial = 40;
		cuadro();
		// One frame moves the letter a quarter of the remaining distance.
		assertEquals(900 + (letra.posXfinal - 900) / 4, letra.posXinicial, 0.01);
		assertEquals(40 + (letra.posYfinal - 40) / 4, letra.posYinicial, 0.01);
		// Sixty more frames bring it within half a pixel of its final spot.
		for (int i = 0; i < 60; i++)
			cuadro();
		assertEquals(letra.posXfinal, letra.posXinicial, 0.5);
		assertEquals(letra.posYfinal, letra.posYinicial, 0.5);
		// Trazo izquierdo de la 'C', negro, en su posicion final
		assertEquals(0, sketch.get((int) letra.posXfinal + 30, (int) letra.posYfinal - 110) & 0xF0F0F0);
	}
}
