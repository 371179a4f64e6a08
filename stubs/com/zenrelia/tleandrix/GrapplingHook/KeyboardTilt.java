package com.zenrelia.tleandrix.GrapplingHook;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;

/**
 * Stand-in for the accelerometer, a device the desktop lacks. It stands in for the X reading only:
 * the left arrow held reads as a tilt to the left (2), the right arrow as a tilt to the right (-2),
 * neither as 0. Every other call goes unchanged to the backend's own input.
 */
public class KeyboardTilt {
	public static Input wrap(final Input input) {
		return (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if (method.getName().equals("getAccelerometerX")) {
							if (input.isKeyPressed(Keys.LEFT))
								return 2f;
							if (input.isKeyPressed(Keys.RIGHT))
								return -2f;
							return 0f;
						}
						try {
							return method.invoke(input, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
	}
}
