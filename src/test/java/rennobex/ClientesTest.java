/*
 * Checks client creation, the views GSES gives of a client, and that removerClienteSemSeguros
 * removes a client only when that client holds no policies.
 */
package rennobex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * Testes dos clientes do gestor.
 */
public class ClientesTest {

    @Test
    public void criarEConsultarClientes() {
        GSES g = new GSES();
        g.criarNovoCliente("C1", "Ana Silva", "Rua A, Braga", "111", "222", new ArrayList<>(List.of("S1", "S2")));
        g.criarNovoCliente("C2", "Rui Sousa", "Rua B, Porto", "333", "444", new ArrayList<>());

        assertEquals(2, g.getTotalClientes());
        // getInfoCliente lists the code, name, address, BI and NIF, without the policy codes.
        assertEquals(List.of("C1", "Ana Silva", "Rua A, Braga", "111", "222"), g.getInfoCliente("C1"));
        String ficha = g.getFichaCliente("C1");
        for (String s : List.of("C1", "Ana Silva", "Rua A, Braga", "111", "222", "S1 S2")) {
            assertTrue(ficha.contains(s), s);
        }
        // In tabelaClientes a space comes before each policy code, which gives " S1 S2". Rows of
        // tabelaClientes2 hold the code, name, NIF and that policy text, which is empty for C2.
        assertArrayEquals(new Object[]{"C1", "Ana Silva", "Rua A, Braga", "111", "222", " S1 S2"}, g.tabelaClientes().get(0));
        assertArrayEquals(new Object[]{"C2", "Rui Sousa", "444", ""}, g.tabelaClientes2().get(1));
    }

    @Test
    public void soSaiOClienteSemSeguros() throws Exception {
        GSES g = DadosGuardadosTest.gestorTeste2();
        g.adicionaSeguroCliente("C1", "S1");

        // C1 has just bought S1 and so stays, while C2 holds no policies and is removed. That
        // leaves six of the seven Teste2 clients.
        g.removerClienteSemSeguros("C1");
        g.removerClienteSemSeguros("C2");
        assertEquals(Set.of("C1", "C3", "C4", "C5", "C6", "C7"), g.getDados().getClientes().keySet());
    }
}
