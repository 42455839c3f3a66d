/*
 * Builds one shared MQTT client configuration on the first call and returns the same instance
 * afterwards. The configuration sets the broker host (from the sh.mqtt.host system property or its
 * default), login, protocol 3.1.1, reconnect back-off, socket buffers, a named dispatch queue and
 * a tracer that drops all trace output.
 */
package com.zenrilin.sh.utils;

import java.net.URISyntaxException;

import org.fusesource.hawtdispatch.Dispatch;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.Tracer;
import org.fusesource.mqtt.codec.MQTTFrame;

public class MqttUtil {

	public static MQTT mqtt = null;

	public static MQTT getMqtt() throws URISyntaxException {
		if(mqtt ==null){
			mqtt = new MQTT();
			// A -Dsh.mqtt.host value overrides the default broker address.
			mqtt.setHost(System.getProperty("sh.mqtt.host", "tcp://broker.example:8100"));
			mqtt.setKeepAlive((short) 30);
			mqtt.setUserName("YOUR_MQTT_USERNAME");
			mqtt.setPassword("YOUR_MQTT_PASSWORD");
			mqtt.setVersion("3.1.1");
			mqtt.setConnectAttemptsMax(10L);// 失败后重新连接的次数
			mqtt.setReconnectDelay(10L);//失败后重新连接的时间间隔(毫秒)
			mqtt.setReconnectDelayMax(30000L);//失败后重新连接的最大时间间隔(毫秒)
			// Starting at 10 ms, the waits double to 10, 20, 40 ms and so on, never going above
			// 30000 ms.
			mqtt.setReconnectBackOffMultiplier(2d);//重新连接的间隔时间以2的倍率延长
			mqtt.setReceiveBufferSize(65536);//设置套接字接收缓冲区的大小
			mqtt.setSendBufferSize(65536);
			mqtt.setTrafficClass(8);
			// A value of 0 turns the read and write rate limits off.
			mqtt.setMaxReadRate(0);//设置接收速率的上限
			mqtt.setMaxWriteRate(0);//设置限定发送速率
			mqtt.setDispatchQueue(Dispatch.createQueue("queue_smarthome"));//设置命名TaskQueue名称
			mqtt.setTracer(new Tracer(){
				@Override
				public void onReceive(MQTTFrame frame) {
				}
				@Override
				public void onSend(MQTTFrame frame) {
				}
				@Override
				public void debug(String message, Object... args) {
				}
			});
		}
		return mqtt;
	}
}
